"""Writes values/public.xml (and ids.xml) from the committed R.java so that aapt gives every
resource the id R.java names. Usage: public-xml.py R.java out/values"""
import re, sys
src = open(sys.argv[1]).read()
public, ids = [], []
for kind, body in re.findall(r'class (\w+) \{(.*?)private \1\(\)', src, re.S):
    if kind == 'styleable':
        continue
    for name, value in re.findall(r'int (\w+)\s*=\s*(0x[0-9a-f]+);', body):
        if kind == 'style':
            name = name.replace('_', '.')
        public.append(f'  <public type="{kind}" name="{name}" id="{value}"/>')
        if kind == 'id':
            ids.append(f'  <item type="id" name="{name}"/>')
for file, lines in (('public.xml', public), ('ids.xml', ids)):
    with open(f'{sys.argv[2]}/{file}', 'w') as out:
        out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + '\n'.join(lines) + '\n</resources>\n')
