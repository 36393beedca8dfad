#!/usr/bin/env python3
"""Copies a library's res/ dir, rewriting what Debian's aapt v1 cannot read:
<id> tags, attrs declared twice in one styleable, format= on android: attrs, % dimens, @id/ in layouts."""
import os, re, shutil, sys

src, dst = sys.argv[1], sys.argv[2]

ATTR = re.compile(r'<attr\b[^>]*?/>|<attr\b[^>]*?>.*?</attr>', re.S)

def fix_styleable(m):
    seen = set()
    def attr(a):
        text = a.group(0)
        name = re.search(r'name="([^"]*)"', text).group(1)
        if name in seen:
            return ''
        seen.add(name)
        if name.startswith('android:'):
            text = re.sub(r'\s+format="[^"]*"', '', text)
        return text
    return m.group(1) + ATTR.sub(attr, m.group(2)) + m.group(3)

def fix_values(text):
    text = re.sub(r'<!--.*?-->', '', text, flags=re.S)
    text = re.sub(r'<id\s+name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id\s+name="([^"]*)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen\s+name="([^"]*)"\s*>\s*(-?[0-9.]+%)\s*</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    text = re.sub(r'(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)', fix_styleable, text, flags=re.S)
    return text

for root, dirs, files in os.walk(src):
    rel = os.path.relpath(root, src)
    out = os.path.join(dst, rel)
    os.makedirs(out, exist_ok=True)
    folder = os.path.basename(root)
    for f in files:
        s, d = os.path.join(root, f), os.path.join(out, f)
        if f.endswith('.xml') and folder.startswith('values'):
            with open(s, encoding='utf-8') as fh:
                t = fix_values(fh.read())
            with open(d, 'w', encoding='utf-8') as fh:
                fh.write(t)
        elif f.endswith('.xml') and folder.startswith('layout'):
            with open(s, encoding='utf-8') as fh:
                t = fh.read().replace('"@id/', '"@+id/')
            with open(d, 'w', encoding='utf-8') as fh:
                fh.write(t)
        else:
            shutil.copyfile(s, d)
